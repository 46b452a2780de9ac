package com.jalravex.common.base;

/** What every presenter may ask of its view around a request. */
public interface IBaseView {
    void showDialog();

    void hideDialog();

    void showNetworkError();
}
