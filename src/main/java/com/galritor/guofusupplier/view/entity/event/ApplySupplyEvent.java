/*
 * Carries no data; receivers act on the class alone.
 */
package com.galritor.guofusupplier.view.entity.event;

public class ApplySupplyEvent {
    public ApplySupplyEvent() {
    }
}
