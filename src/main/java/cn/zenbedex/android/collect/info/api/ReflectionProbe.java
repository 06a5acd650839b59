package cn.zenbedex.android.collect.info.api;

/**
 * One deferred read of a device value. {@code ConfigParser} runs it inside its loaders and turns
 * whatever it throws into a failed value.
 */
public interface ReflectionProbe {

    Object fetch() throws Exception;
}
