/*
 * An empty class with no members that nothing in this document uses.
 */
package com.obnedor.megacampus;

public class DataBindingTriggerClass {

}
