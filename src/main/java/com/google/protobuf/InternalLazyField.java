/*
 * Empty abstract class in the protobuf package, declaring no members.
 */
package com.google.protobuf;

public abstract class InternalLazyField {
}
