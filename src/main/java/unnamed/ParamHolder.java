/*
 * Holds four plain values behind getters and setters: two strings, a boxed count and a name. Each
 * accessor reads or writes its field first and then returns that value. The timing and build
 * checks that follow only print to standard output and never change what is stored or returned.
 * count has a setter but no getter, so it is read through its public field.
 */
package unnamed;

import android.os.Build;

public class ParamHolder {
    public String first;
    public String second;
    /**
     * A boxed Integer, so it stays null until setCount is called.
     */
    public Integer count;
    public String name;

    public void setName(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getFirst() {
        long currentTimeMillis = System.currentTimeMillis();
        // The value is captured before the checks, so the returned value is the field as it was on
        // entry.
        String result = first;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public String getSecond() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = second;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    public void setFirst(String first) {
        long currentTimeMillis = System.currentTimeMillis();
        this.first = first;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setSecond(String second) {
        long currentTimeMillis = System.currentTimeMillis();
        this.second = second;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    public void setCount(Integer count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793234438L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
