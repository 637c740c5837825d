// Stand-in for the support library's ViewPager.OnPageChangeListener under its obfuscated name.
package android.support.v4.view;

public interface eo {
    void a(int position, float offset, int offsetPixels);

    void a(int position);

    void b(int state);
}
