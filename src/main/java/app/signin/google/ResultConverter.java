/*
 * Maps a sign-in Result to the account it carries. Any Result that is not a SignInResult fails the
 * cast.
 */
package app.signin.google;

import com.google.android.gms.common.api.Result;

import support.ResultMapper;

public final class ResultConverter implements ResultMapper {
    private ResultConverter() {
    }

    @Override
    public final Object convert(Result result) {
        return ((SignInResult) result).account;
    }

    public ResultConverter(ConverterAccess access) {
    }
}
