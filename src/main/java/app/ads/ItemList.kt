package app.ads

public interface ItemList : Collection<Item> {
    public operator fun get(index: Int): Item?
}
