package unnamed;

import java.util.ArrayList;
import java.util.List;

public class sq1 {
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList();

    /**
     * A target that the source type can already be assigned to gets the pass-through transcoder
     * before any entry is checked. Otherwise the first registered match wins, so registration
     * order matters.
     */
    public synchronized <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> cls, Class<R> cls2) {
        if (cls2.isAssignableFrom(cls)) {
            return PassThroughTranscoder.get();
        }
        for (TranscoderEntry<?, ?> transcoderEntry : this.transcoders) {
            if (transcoderEntry.matches(cls, cls2)) {
                return (Transcoder<Z, R>) transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public synchronized <Z, R> List<Class<R>> findTranscodableTypes(Class<Z> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // Adds cls2 once for each matching entry, so duplicates can appear. The list is empty when
        // nothing matches.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            for (TranscoderEntry<?, ?> transcoderEntry : this.transcoders) {
                if (transcoderEntry.matches(cls, cls2)) {
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }

    public synchronized <Z, R> void register(Class<Z> cls, Class<R> cls2, Transcoder<Z, R> transcoder) {
        this.transcoders.add(new TranscoderEntry<>(cls, cls2, transcoder));
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> cls, Class<R> cls2, Transcoder<Z, R> transcoder) {
            this.sourceClass = cls;
            this.targetClass = cls2;
            this.transcoder = transcoder;
        }

        /**
         * The entry accepts subclasses of its source type. Its target must be assignable to the
         * requested type.
         */
        public boolean matches(Class<?> cls, Class<?> cls2) {
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.targetClass);
        }
    }
}
