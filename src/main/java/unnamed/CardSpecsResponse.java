/*
 * Wraps a list of CardSpec models and a suggested client thread count. Its static block registers
 * the list's element class, and its overrides narrow copies and setters to this class.
 */
package unnamed;

import java.util.List;

public final class CardSpecsResponse extends JsonModel {
    static { TypeRegistry.register(CardSpec.class); }

    @JsonKey public List<CardSpec> allSpecs;
    /**
     * Boxed Integer: when no value has been set it is null, so callers must check it before
     * unboxing.
     */
    @JsonKey public Integer suggestedMaxClientThreads;

    @Override public final JsonModel copy() { return (CardSpecsResponse)super.copy(); }

    private CardSpecsResponse narrow(final String propName, final Object propProperty) { return (CardSpecsResponse)super.set(propName, propProperty); }
    @Override public final JsonModel set(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final ModelBuilder duplicate() { return (CardSpecsResponse)super.copy(); }
    @Override public final ModelBuilder put(final String propName, final Object propProperty) { return narrow(propName, propProperty); }
    @Override public final Object clone() { return (CardSpecsResponse)super.copy(); }
}
