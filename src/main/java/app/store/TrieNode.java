package app.store;

/**
 * Node of a 256-way lookup tree; a leaf holds a value and the number of bits it takes.
 */
public final class TrieNode {
  public final int value;
  public final int width;
  public final TrieNode[] children;

  public TrieNode() {
    this.children = new TrieNode[256];
    this.value = 0;
    this.width = 0;
  }

  public TrieNode(int value, int bits) {
    this.children = null;
    this.value = value;
    // Keeps the low three bits of bits, with 0 meaning a full 8: 3 stays 3, 8 and 16 become 8.
    this.width = (bits & 0x07) == 0 ? 8 : (bits & 0x07);
  }
}
