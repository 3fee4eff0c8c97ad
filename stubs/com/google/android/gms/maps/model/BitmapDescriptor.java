package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' BitmapDescriptor: an icon that the map stand-in does not draw. */
public class BitmapDescriptor {
}
