/*
 * Holds an address entry with an id, a name and a letter, and exposes the letter through
 * ISuspensionInterface so a list can tag entries by it.
 */
package com.galritor.guofusupplier.view.entity.order;

import com.galritor.guofusupplier.common.suspension.suspension.ISuspensionInterface;

public class AddressEntity implements ISuspensionInterface {
    private String id;
    private String name;
    private String letter;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLetter() { return letter; }
    public void setLetter(String letter) { this.letter = letter; }

    /**
     * Returns true exactly when letter is non-null. An empty String still counts as shown.
     */
    @Override
    public boolean isShowSuspension() { return letter != null; }

    /**
     * Returns the letter as is. For example, a letter of "B" gives the tag "B", and a null letter
     * gives null while isShowSuspension returns false.
     */
    @Override
    public String getSuspensionTag() { return letter; }
}
