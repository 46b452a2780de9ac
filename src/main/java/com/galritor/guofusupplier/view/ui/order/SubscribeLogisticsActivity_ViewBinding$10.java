package com.galritor.guofusupplier.view.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the bank card row to onViewClicked. The base class ignores repeat taps until its
 * posted re-enable runs.
 */
class SubscribeLogisticsActivity_ViewBinding$10 extends DebouncingOnClickListener {
	final SubscribeLogisticsActivity_ViewBinding binding;
	final SubscribeLogisticsActivity target;
	SubscribeLogisticsActivity_ViewBinding$10(SubscribeLogisticsActivity_ViewBinding binding, SubscribeLogisticsActivity activity) {
		super();
		this.binding = binding;
		this.target = activity;
	}

	@Override
	public void doClick(View view) {
		target.onViewClicked(view);

	}

}
