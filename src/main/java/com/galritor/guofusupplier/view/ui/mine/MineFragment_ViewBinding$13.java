package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles withdraw_detailed_ll, which is bound only for clicks. Quick repeat taps are filtered by
 * the debouncing base class.
 */
class MineFragment_ViewBinding$13 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$13(MineFragment_ViewBinding binding, MineFragment fragment) {
        this. binding = binding;
        this. fragment = fragment;
        
  }

  @Override
  public void doClick(View view) {
        fragment.onViewClicked(view);
  }
}
