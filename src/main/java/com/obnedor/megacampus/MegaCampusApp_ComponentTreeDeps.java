/*
 * An empty final class with no members or constructors of its own.
 */
package com.obnedor.megacampus;

public final class MegaCampusApp_ComponentTreeDeps {
}
