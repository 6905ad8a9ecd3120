package uk.co.ralvavio.nbrownapp.screens.urlwebview;

// Type the generated component is cast to before injecting UrlWebViewActivity.
public interface UrlWebViewComponent {
}
