/*
 * Builds an object each time get is called. Kinds 0, 1 and 2 all treat target as a Class and
 * create it through SourceFactories.newInstance with the stored byte source factory. Any other
 * kind treats target as a FactoryHolder and pairs its extractor factory with that byte source
 * factory in a new ExtractorSourceFactory.
 */
package app.io;

import f8.InstanceProvider;
import k1.ByteSourceFactory;
import k2.ExtractorFactory;

// The kind selects how the value is built from the target.
public final class TypedSupplier implements InstanceProvider {
    public final int kind;
    public final Object target;
    public final ByteSourceFactory sourceFactory;

    public TypedSupplier(Object target, ByteSourceFactory sourceFactory, int kind) {
        this.kind = kind;
        this.target = target;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return SourceFactories.newInstance((Class) target, sourceFactory);
            case 1:
                return SourceFactories.newInstance((Class) target, sourceFactory);
            case 2:
                return SourceFactories.newInstance((Class) target, sourceFactory);
            default:
                {
                    // A target that is not a FactoryHolder makes this cast throw
                    // ClassCastException.
                    FactoryHolder holder = (FactoryHolder) target;
                    return new ExtractorSourceFactory(sourceFactory, (ExtractorFactory) holder.extractorFactory);
                }
        }
    }
}
