// Stand-in for ButterKnife's runtime (the library is not served here): the Unbinder that bind() returns.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
