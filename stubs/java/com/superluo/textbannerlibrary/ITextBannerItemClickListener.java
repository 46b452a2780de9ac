// Stand-in for TextBannerView's click listener: the tapped line and its index in setDatas' list.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
