/*
 * Implements b9_2 by casting the holder to j3_2 and, on each zza call, reading
 * "flag_configuration" from its e field with "{}" as the default.
 */
package remoteconfig;

import k7.b9_2;
import k7.j3_2;

public class FlagConfigProvider implements b9_2{

    public Object holder;

    public FlagConfigProvider(Object holder)
    {
        this.holder = holder;
    }

    @Override
    public Object zza() {
        return ((j3_2)holder).e.getString("flag_configuration", "{}");
    }
}
