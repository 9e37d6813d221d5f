/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.drabevo.vsuite.flow.util;

public class BufferedImages {
}
