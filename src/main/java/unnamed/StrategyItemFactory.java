/*
 * Copies a strategy's id into both the entry's key and its position id. Each of the strategy's
 * tables becomes one item, in order, with the table's keys and its start and end.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/** Turns a downloaded auto-strategy file into the bundle entry AdStrategyCache stores: one rule per table. */
public class StrategyItemFactory {
    public static AdProductInfo.Entry create(AdAutoStrategyProto.AdAutoStrategy strategy) {
        AdProductInfo.Entry entry = new AdProductInfo.Entry();
        entry.setKey(strategy.getId());
        entry.setPositionId(strategy.getId());
        ArrayList<AdProductInfo.Item> rules = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable table : strategy.getAdAutoStrategyTablesList()) {
            AdProductInfo.Item rule = new AdProductInfo.Item();
            // The keys are copied into an ArrayList of the entry's own, apart from the proto's
            // list.
            rule.setKeys(new ArrayList<>(table.getKeysList()));
            rule.setStart(table.getStart());
            rule.setEnd(table.getEnd());
            rules.add(rule);
        }
        // A strategy with no tables gives an entry with an empty page list.
        entry.setPages(rules);
        return entry;
    }
}
