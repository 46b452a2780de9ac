package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles head_img_iv. A double tap reaches onViewClicked only once, because the Butter Knife
 * debouncing base blocks the second tap.
 */
class MineFragment_ViewBinding$2 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$2(MineFragment_ViewBinding binding, MineFragment fragment) {
        this. binding = binding;
        this. fragment = fragment;
        
  }

  @Override
  public void doClick(View view) {
        fragment.onViewClicked(view);
  }
}
