package app.ads;

/**
 * One falling red packet of the red-packet rain: its place in the drop order, its kind
 * (1 plain, 2 surprise), where it is drawn and how far it falls per frame.
 */
public class DropItem {
    public int index;
    public int type;
    public float x;
    public float y;
    public int speed;
}
