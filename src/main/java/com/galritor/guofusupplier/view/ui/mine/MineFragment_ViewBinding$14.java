package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles mine_comment_layout. The fragment sees the view only through this debounced click, since
 * no field is assigned.
 */
class MineFragment_ViewBinding$14 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$14(MineFragment_ViewBinding binding, MineFragment fragment) {
        this. binding = binding;
        this. fragment = fragment;
        
  }

  @Override
  public void doClick(View view) {
        fragment.onViewClicked(view);
  }
}
