/*
 * Mutable singly linked node holding a key, a value and the next node, any of which may be null.
 */
package app.settings;

import app.compat.ConstructorMarker;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ListNode {
    @NullableDecl
    public String key;
    @NullableDecl
    public ListNode next;
    @NullableDecl
    public Object value;

    public ListNode(ConstructorMarker marker) {}
}
