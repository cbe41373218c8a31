/*
 * Holds components in insertion order and steps forward or backward through them cyclically,
 * skipping disabled ones. currentIdx is the shared cursor: setCurrentTabOrder moves it and both
 * step methods advance it. Every getter returns null until at least one component has been added.
 */
package informix.multitier.admintool.gui;

import java.awt.Component;
import java.util.Vector;

/** 
 * Keeps a cyclic tab order of components, skipping disabled ones.
 */
class ComponentTabOrder {

    public ComponentTabOrder() {
    }
    
    int      currentIdx = 0;
    boolean tabOrder = false;
    Vector tabVector = new Vector(5,5);

    public void setNextTabOrder(Component next) {
        // Duplicates are not rejected; each call appends another slot.
        tabVector.addElement(next);
        tabOrder = true;
    }
    
    /**
     * Components not in the list leave the cursor unchanged. For duplicates, indexOf picks the
     * first match.
     */
    public void setCurrentTabOrder(Component current) {
        int idx = tabVector.indexOf(current);
        if (idx >= 0) {
           currentIdx = idx;
        }
    }
    
    /**
     * Returns the component at the cursor without checking whether it is enabled.
     */
    public Component getCurrentTabOrder() {
        if (!tabOrder)
            return null;
        
        int idx = 0;
        if (currentIdx <= 0) {
            idx = 0;
        } else {
            idx = currentIdx;
        }
    
        return (Component) tabVector.elementAt(idx);
    }

    /**
     * Checks each slot at most once. With 3 entries, cursor at 2 and entry 0 disabled, it tries 0
     * and then returns 1. If none are enabled, the cursor ends back where it started and null is
     * returned.
     */
    public Component getNextTabOrder() {
        if (!tabOrder)
            return null;

        int MaxTries = tabVector.size();
        Component rc;

        while (MaxTries > 0) {
            currentIdx++;
            if (currentIdx >= tabVector.size()) {
                currentIdx = 0;
            }
            rc = (Component) tabVector.elementAt(currentIdx);
            if (rc.isEnabled()) {
                return rc;
            }
            MaxTries--;
        }

        return null;
    }

    /**
     * Mirrors getNextTabOrder, wrapping from index 0 to the last slot.
     */
    public Component getPreviousTabOrder() {
        if (!tabOrder)
            return null;

        int MaxTries = tabVector.size();
        Component rc;

        while (MaxTries > 0) {
            currentIdx--;
            if (currentIdx < 0) {
                currentIdx = tabVector.size() - 1;
            }
            rc = (Component) tabVector.elementAt(currentIdx);
            if (rc.isEnabled()) {
                return rc;
            }
            MaxTries--;
        }

        return null;
    }
    
}
