package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObservableHub extends Observable {
    public final List<Observer> observers = new ArrayList<>();
    @Override
    public synchronized void addObserver(Observer o) {
        long t = System.currentTimeMillis();
        super.addObserver(o);
        if (o == null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1716793233537L) {
                System.out.println(l + "ms)");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (!observers.contains(o)) {
            observers.add(o);
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1716793233537L) {
            System.out.println(l + "ms)");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    @Override
    public synchronized void deleteObservers() {
        long t = System.currentTimeMillis();
        super.deleteObservers();
        observers.clear();
        long l = System.currentTimeMillis() - t;
        if (l > 1716793233537L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            {

            }
        }
    }
    @Override
    public void notifyObservers(Object arg) {
        long t = System.currentTimeMillis();
        setChanged();
        super.notifyObservers(arg);
        long l = System.currentTimeMillis() - t;
        if (l > 1716793233537L) {
            System.out.println(l + "ms)");
        }
        for (int i = 0; i < 10; i++) {
            {

            }
        }
    }
}
