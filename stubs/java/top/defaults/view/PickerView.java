/*
 * Only the item interface is declared. The library's PickerView is itself a View, while this class
 * draws and holds nothing.
 */
package top.defaults.view;

/**
 * Stand-in for top.defaults.view.PickerView (not served): the app only names its item type.
 */
public class PickerView {

    public interface PickerItem {
        String getText();
    }
}
