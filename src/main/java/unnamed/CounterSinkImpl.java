/*
 * Backs CounterSink with six counters from CounterFactory. Each increment call adds one to its own
 * counter. Each record call counts the call and adds its value to one total shared by both record
 * methods.
 */
package unnamed;

public final class CounterSinkImpl implements CounterSink {
    private final Counter firstIntCounter = CounterFactory.create();
    private final Counter secondIntCounter = CounterFactory.create();
    private final Counter firstLongCounter = CounterFactory.create();
    private final Counter secondLongCounter = CounterFactory.create();
    /**
     * Shared by recordFirst and recordSecond: after recordFirst(5) and then recordSecond(7), each
     * per-method counter is 1 and this total is 12.
     */
    private final Counter longTotal = CounterFactory.create();
    private final Counter resetCounter = CounterFactory.create();

    @Override
    public final void incrementFirst(int duration) {
        this.firstIntCounter.add(1L);
    }

    @Override
    public final void incrementSecond(int duration) {
        this.secondIntCounter.add(1L);
    }

    @Override
    public final void recordFirst(long val) {
        this.firstLongCounter.increment();
        this.longTotal.add(val);
    }

    @Override
    public final void recordSecond(long val) {
        this.secondLongCounter.increment();
        this.longTotal.add(val);
    }

    @Override
    public final void reset() {
        // Each call adds one to resetCounter and changes none of the other five counters.
        this.resetCounter.increment();
    }
}
