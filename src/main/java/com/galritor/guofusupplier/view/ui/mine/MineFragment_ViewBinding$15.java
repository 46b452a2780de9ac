package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles mine_contract_layout. The debouncing base passes only the first of rapid taps to
 * onViewClicked.
 */
class MineFragment_ViewBinding$15 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$15(MineFragment_ViewBinding binding, MineFragment fragment) {
        this. binding = binding;
        this. fragment = fragment;
        
  }

  @Override
  public void doClick(View view) {
        fragment.onViewClicked(view);
  }
}
