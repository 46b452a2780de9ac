/*
 * An immutable message holding one int type, set at construction.
 */
package com.galritor.guofusupplier.view.entity.event;

public class RefreshDataEvent {
    private int type;

    public RefreshDataEvent(int type) {
        this.type = type;
    }

    public int getType() { return type; }
}
