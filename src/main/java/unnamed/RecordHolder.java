/*
 * Stores the values of one record in public mutable fields and wraps most of them in getter/setter
 * pairs. Each accessor reads or writes its field between two System.currentTimeMillis() calls and
 * prints the difference when it passes a fixed limit. It then runs one of five follow-up steps: a
 * clock test against 1L << 26, a clock test against Build.VERSION.SDK_INT, that same test gated on
 * the device brand, a constant Math.floorDiv test, or a ten-step countdown loop. No accessor
 * validates, copies or converts its value, and the fields are the only state the accessors share,
 * so calls may come in any order.
 */
package unnamed;

import android.os.Build;

import org.json.JSONObject;

/**
 * Holds record fields. Each accessor times the field access and then runs a
 * check whose condition does not hold in practice.
 */
public class RecordHolder {
    /**
     * All fields are public and non-final, so callers can read or replace them directly and skip
     * the timed accessors entirely; every field starts as null until something assigns it.
     */
    public String headline;
    public String subtitle;
    public String summary;
    public String footer;
    /**
     * The three ParamHolder slots are independent: setting one leaves the other two untouched. The
     * setters store the given reference as is, so later changes made to that object through
     * another reference show up here too.
     */
    public ParamHolder primary;
    public ParamHolder secondary;
    public ParamHolder tertiary;
    public String title;
    public String content;
    /**
     * Numeric fields use boxed types, so null can mark an unset value. Unboxing a null one, for
     * example int i = getIndex(), throws NullPointerException.
     */
    public Integer index;
    public Integer rank;
    public Double ratio;
    public Double weight;
    public Integer count;
    public String description;
    public String remark;
    public String caption;
    public String tag;
    /**
     * Holds the reference passed to setBadge, or one assigned directly to the field; nothing here
     * inspects it.
     */
    public AdMaterialInfo badge;
    /**
     * The two time fields are not checked against each other, so an endTime smaller than startTime
     * is accepted unchanged.
     */
    public Long startTime;
    public Long endTime;
    public String alias;
    public Integer level;
    public String note;
    /**
     * The JSONObject is kept by reference, and org.json objects are mutable, so edits through any
     * other holder of the same object are visible via getPayload.
     */
    public JSONObject payload;

    /**
     * Returns whatever headline currently holds, null if it was never set, after the shared timing
     * and clock steps.
     */
    public String getHeadline() {
        // The two clock reads bracket only the single field read, so the measured span covers
        // nothing else.
        long st = System.currentTimeMillis();
        String result = headline;
        long end = System.currentTimeMillis();
        // For a 3 ms span this prints "3ms)", but only when the span exceeds the long limit. If
        // the wall clock steps backwards between the reads, the difference is negative and nothing
        // prints.
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // 1L << 26 is 67,108,864 ms, about 18.6 hours after the epoch. The message prints only
        // when the clock reads below that value.
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores the given string, null included, then runs the same timing and clock steps as the
     * getter.
     */
    public void setHeadline(String headline) {
        long st = System.currentTimeMillis();
        this.headline = headline;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns subtitle unchanged; the timing and clock steps do not affect the returned value.
     */
    public String getSubtitle() {
        long st = System.currentTimeMillis();
        String result = subtitle;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Replaces subtitle with the argument, with no trimming or null check.
     */
    public void setSubtitle(String subtitle) {
        long st = System.currentTimeMillis();
        this.subtitle = subtitle;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads summary first, then times the read and runs a countdown loop. The result is fixed
     * before the loop starts.
     */
    public String getSummary() {
        long st = System.currentTimeMillis();
        String result = summary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // Counts from 10 down to 0 in ten iterations. It touches no field and leaves result as it
        // was.
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores summary, then runs the constant floorDiv test in place of a clock test.
     */
    public void setSummary(String summary) {
        long st = System.currentTimeMillis();
        this.summary = summary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // Math.floorDiv(12, 10) is 1, so this compares 1 < 0 and the outcome depends on no input
        // or state.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns footer. Its trailing step is the same constant floorDiv comparison used in
     * setSummary.
     */
    public String getFooter() {
        long st = System.currentTimeMillis();
        String result = footer;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Stores footer, then compares the clock with the platform API level.
     */
    public void setFooter(String footer) {
        long st = System.currentTimeMillis();
        this.footer = footer;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // Compares wall-clock milliseconds with the integer API level, widened to long. The line
        // prints only when the clock value is the smaller one.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the primary reference itself, so callers that mutate it change the object held here.
     */
    public ParamHolder getPrimary() {
        long st = System.currentTimeMillis();
        ParamHolder result = primary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores primary and runs the API-level clock comparison afterwards.
     */
    public void setPrimary(ParamHolder primary) {
        long st = System.currentTimeMillis();
        this.primary = primary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns secondary; the trailing step is the API-level comparison, as in setPrimary.
     */
    public ParamHolder getSecondary() {
        long st = System.currentTimeMillis();
        ParamHolder result = secondary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Stores secondary, then runs the brand-gated check.
     */
    public void setSecondary(ParamHolder secondary) {
        long st = System.currentTimeMillis();
        this.secondary = secondary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // The && short-circuits, so the clock comparison runs only when Build.BRAND equals the
        // literal exactly. String.equals is case-sensitive, so a brand that differs only in letter
        // case does not match.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns tertiary after the brand-gated check, which reads Build.BRAND on every call.
     */
    public ParamHolder getTertiary() {
        long st = System.currentTimeMillis();
        ParamHolder result = tertiary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // This is the same brand-then-clock order as in setSecondary: a failed brand match skips
        // the clock read.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Stores tertiary, then runs the 1L << 26 clock test.
     */
    public void setTertiary(ParamHolder tertiary) {
        long st = System.currentTimeMillis();
        this.tertiary = tertiary;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns title. As in getSummary, the value is captured before the countdown loop runs.
     */
    public String getTitle() {
        long st = System.currentTimeMillis();
        String result = title;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // This is the same ten-iteration countdown, and it has no effect on the returned title.
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores title, null allowed, then runs the 1L << 26 clock test.
     */
    public void setTitle(String title) {
        long st = System.currentTimeMillis();
        this.title = title;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns content after the timing and the 1L << 26 clock test.
     */
    public String getContent() {
        long st = System.currentTimeMillis();
        String result = content;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores content; the trailing step is the countdown loop, not a clock test.
     */
    public void setContent(String content) {
        long st = System.currentTimeMillis();
        this.content = content;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        // Ten decrements with no side effects, the same as in getSummary.
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
    }

    /**
     * Returns the boxed index, which may be null, so callers must check it before unboxing.
     */
    public Integer getIndex() {
        long st = System.currentTimeMillis();
        Integer result = index;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores index, accepting null or any int value including negatives, then runs the countdown
     * loop.
     */
    public void setIndex(Integer index) {
        long st = System.currentTimeMillis();
        this.index = index;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
    }

    /**
     * Returns rank as stored. No range is enforced here or in setRank.
     */
    public Integer getRank() {
        long st = System.currentTimeMillis();
        Integer result = rank;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores rank, then runs the 1L << 26 clock test.
     */
    public void setRank(Integer rank) {
        long st = System.currentTimeMillis();
        this.rank = rank;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the boxed ratio. No bounds are applied, so NaN or infinity pass through unchanged.
     */
    public Double getRatio() {
        long st = System.currentTimeMillis();
        Double result = ratio;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Stores ratio without range checking, then runs the 1L << 26 clock test.
     */
    public void setRatio(Double ratio) {
        long st = System.currentTimeMillis();
        this.ratio = ratio;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns weight as last stored, null if never set.
     */
    public Double getWeight() {
        long st = System.currentTimeMillis();
        Double result = weight;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores weight, then runs the 1L << 26 clock test.
     */
    public void setWeight(Double weight) {
        long st = System.currentTimeMillis();
        this.weight = weight;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns count. A negative value is returned as is, because setCount accepts any Integer.
     */
    public Integer getCount() {
        long st = System.currentTimeMillis();
        Integer result = count;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores count, then runs the brand-gated clock check.
     */
    public void setCount(Integer count) {
        long st = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns description. Its value is captured before the countdown loop.
     */
    public String getDescription() {
        long st = System.currentTimeMillis();
        String result = description;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores description, then runs the brand-gated check.
     */
    public void setDescription(String description) {
        long st = System.currentTimeMillis();
        this.description = description;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Only a setter wraps remark, so reads go through the public field directly. It runs the 1L <<
     * 26 clock test after storing.
     */
    public void setRemark(String remark) {
        long st = System.currentTimeMillis();
        this.remark = remark;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns caption after the timing step and the countdown loop.
     */
    public String getCaption() {
        long st = System.currentTimeMillis();
        String result = caption;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores caption, then runs the brand-gated check.
     */
    public void setCaption(String caption) {
        long st = System.currentTimeMillis();
        this.caption = caption;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns tag; the trailing step is the API-level clock comparison.
     */
    public String getTag() {
        long st = System.currentTimeMillis();
        String result = tag;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Stores tag, then runs the constant floorDiv comparison.
     */
    public void setTag(String tag) {
        long st = System.currentTimeMillis();
        this.tag = tag;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the badge reference itself, not a copy.
     */
    public AdMaterialInfo getBadge() {
        long st = System.currentTimeMillis();
        AdMaterialInfo result = badge;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Stores badge; both accessors for this field end with the floorDiv comparison.
     */
    public void setBadge(AdMaterialInfo badge) {
        long st = System.currentTimeMillis();
        this.badge = badge;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns startTime as stored. No unit or conversion is applied here.
     */
    public Long getStartTime() {
        long st = System.currentTimeMillis();
        Long result = startTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores startTime without comparing it to endTime, then runs the floorDiv comparison.
     */
    public void setStartTime(Long startTime) {
        long st = System.currentTimeMillis();
        this.startTime = startTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns endTime after the 1L << 26 clock test.
     */
    public Long getEndTime() {
        long st = System.currentTimeMillis();
        Long result = endTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Stores endTime, with no check against startTime, then runs the 1L << 26 clock test.
     */
    public void setEndTime(Long endTime) {
        long st = System.currentTimeMillis();
        this.endTime = endTime;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns alias; the trailing step is the floorDiv comparison.
     */
    public String getAlias() {
        long st = System.currentTimeMillis();
        String result = alias;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Stores alias, null allowed, then runs the floorDiv comparison.
     */
    public void setAlias(String alias) {
        long st = System.currentTimeMillis();
        this.alias = alias;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the boxed level after the API-level comparison.
     */
    public Integer getLevel() {
        long st = System.currentTimeMillis();
        Integer result = level;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Stores level, then runs the same API-level comparison as the getter.
     */
    public void setLevel(Integer level) {
        long st = System.currentTimeMillis();
        this.level = level;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns note. The value is fixed before the countdown loop runs.
     */
    public String getNote() {
        long st = System.currentTimeMillis();
        String result = note;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        int countdown = 10;
        while (countdown > 0) {
            countdown--;
        }
        return result;
    }

    /**
     * Stores note, then runs the floorDiv comparison.
     */
    public void setNote(String note) {
        long st = System.currentTimeMillis();
        this.note = note;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the payload JSONObject by reference, so edits through the result change the held
     * object. It runs the brand-gated check first.
     */
    public JSONObject getPayload() {
        long st = System.currentTimeMillis();
        JSONObject result = payload;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Stores payload without copying or parsing, then runs the 1L << 26 clock test.
     */
    public void setPayload(JSONObject payload) {
        long st = System.currentTimeMillis();
        this.payload = payload;
        long end = System.currentTimeMillis();
        if (end - st > 1716793234437L) {
            System.out.println(end - st + "ms)");
        }
        if (System.currentTimeMillis() < (1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
