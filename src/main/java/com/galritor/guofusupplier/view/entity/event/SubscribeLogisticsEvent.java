/*
 * Holds one int type; the no-argument constructor leaves it 0.
 */
package com.galritor.guofusupplier.view.entity.event;

public class SubscribeLogisticsEvent {
    private int type;

    public SubscribeLogisticsEvent() {}
    public SubscribeLogisticsEvent(int type) {
        this.type = type;
    }

    public int getType() { return type; }
}
