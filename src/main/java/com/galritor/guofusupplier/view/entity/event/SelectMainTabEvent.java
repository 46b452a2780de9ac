/*
 * An immutable message holding one int type, set at construction.
 */
package com.galritor.guofusupplier.view.entity.event;

public class SelectMainTabEvent {
    private int type;

    public SelectMainTabEvent(int type) {
        this.type = type;
    }

    public int getType() { return type; }
}
