package com.galritor.guofusupplier.view.entity.mine;

import com.galritor.guofusupplier.view.entity.FastEntity;

/**
 * getText returns type instead of the inherited text, so a picker shows the type string.
 */
public class CommentTypeEntity extends FastEntity {
    private String type;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    @Override
    public String getText() { return type; }
}
