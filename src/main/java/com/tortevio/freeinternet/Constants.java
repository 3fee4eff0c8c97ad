/*
 * Declares an empty final class with no members.
 */
package com.tortevio.freeinternet;

public final class Constants {}
