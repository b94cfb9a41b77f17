package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public interface SelectInterface<Q> {
    @InternalCoroutinesApi
    public <R> void select(@NotNull u907au704du6478u5514u85a1u98c5u8d0cu507cu9cecu50acu87db<? super R> builder, @NotNull u87bau5b44u513e<? super Q, ? super u69d2u6783u728du9178u86c7u7bdd<? super R>, ? extends Object> block);
}
