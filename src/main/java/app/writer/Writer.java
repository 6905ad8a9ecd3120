/*
 * Single-method interface: write receives an int length and a CharSequence.
 */
package app.writer;

public interface Writer {

  void write(int length, CharSequence text);
}
