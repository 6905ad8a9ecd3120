package zaldenex;

// Type the generated component is cast to before injecting ZaldenexViewActivity.
public interface ZaldenexViewComponent {
}
