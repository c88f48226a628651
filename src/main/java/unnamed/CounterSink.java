/*
 * A callback contract: two counted events that take a duration, two recorded long values, and a
 * reset.
 */
package unnamed;

public interface CounterSink {
    void incrementFirst(int duration);

    void incrementSecond(int duration);

    void recordFirst(long val);

    void recordSecond(long val);

    void reset();
}
