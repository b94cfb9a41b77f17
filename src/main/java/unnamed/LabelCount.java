/*
 * Pairs a string label with an int count, set by the constructor and read through getters.
 */
package unnamed;

public class LabelCount {
    public String label;
    public int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
