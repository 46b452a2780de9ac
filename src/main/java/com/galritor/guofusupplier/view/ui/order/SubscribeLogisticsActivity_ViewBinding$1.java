package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends apply button clicks to the activity's onViewClicked. The base class drops a quick second
 * click until its reset runs.
 */
class SubscribeLogisticsActivity_ViewBinding$1 extends DebouncingOnClickListener {
	final SubscribeLogisticsActivity_ViewBinding binding;
	final SubscribeLogisticsActivity target;
	SubscribeLogisticsActivity_ViewBinding$1(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
		super();
		this.binding = binding;
		this.target = activity;
	}

	@Override
	public void doClick(View view) {
		target.onViewClicked(view);

	}

}
