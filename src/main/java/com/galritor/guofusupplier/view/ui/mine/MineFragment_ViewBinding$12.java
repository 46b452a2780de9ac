package com.galritor.guofusupplier.view.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handles withdraw_ll, which has no fragment field. The view still reaches onViewClicked, which
 * identifies it by id.
 */
class MineFragment_ViewBinding$12 extends DebouncingOnClickListener {
  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragment_ViewBinding$12(MineFragment_ViewBinding binding, MineFragment fragment) {
        this. binding = binding;
        this. fragment = fragment;
        
  }

  @Override
  public void doClick(View view) {
        fragment.onViewClicked(view);
  }
}
