package uk.co.ralvavio.nbrownapp.screens.splash;

// Type the generated component is cast to before injecting NbStartupActivity.
public interface StartupComponent {
}
