/*
 * A mutable holder of public fields with no logic of its own. Fields left unset keep Java
 * defaults: null references, zero numbers and false for isPlayer.
 */
package com.selmenix.sportsbook.data.entities;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.entity.AccountDetails;

import org.json.JSONObject;

import java.util.Date;

/**
 * One system's answer to a sports login (SessionRepository.login): the session token, the
 * player's ids and limits, the address as request parameters, or the error when the login failed.
 */
public final class Bonus {
    public String system;
    public String authorization;
    public String encryptedPassword;
    public AccountDetails accountDetails;
    public String token;
    public boolean isPlayer;
    public String login;
    public String secondary;
    public String playerId;
    public String hostPlayerId;
    public String bonusFactor;
    public String salesChannel;
    public String salesChannel2;
    public String currency;
    /**
     * A zero limit here can't be told apart from one the answer never set, since zero is also the
     * default.
     */
    public float minDeposit;
    public float maxDeposit;
    public float maxWager;
    public float maxLoss;
    public Date lastPasswordChanged;
    /**
     * In hours; the server sends minutes.
     */
    public int maxDepositPeriod;
    public int maxPlayTime;
    public JSONObject sessionData;
    public JSONObject addressParams;
    /**
     * Null after a successful login.
     */
    public ErrorResponse error;
}
