package com.jalravex.common.base.activity;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;

/** A list screen whose rows are not typed by the class. */
public abstract class BaseRecycle2Activity<P extends BasePresenter, M extends BaseModel> extends BaseRecycleActivity<P, M, Object> {
}
