/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvolia.vagent.posb;

public class DataBindingTriggerClass {}
