package com.jalravex.common.base;

/** Marker for the models that presenters drive. */
public interface BaseModel {
}
