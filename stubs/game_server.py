#!/usr/bin/env python3
"""A stand-in of the game's server, NOT the real one: it lets the app log in, make and check
pay orders and spend diamonds against this machine. State lives in memory only.

Run:  python3 stubs/game_server.py PORT      (listens on 127.0.0.1:PORT)
Point the app at it with the system property wordsearch.base_url=http://127.0.0.1:PORT/web/

POST /web/word/login.do      {appId, tUid, plat, time, signToken} -> {stat, mess, uid, token, allNumber}
     signToken must be md5("appId=A&tUid=T&plat=P&time=S" + SALT), as ReqParamsJSONUtils makes it;
     the same tUid always gets the same uid and token.
POST /web/word/rePay.do      {uid, token, productId, type} -> {stat, mess, outTradeNo, prepayid}
     makes an unpaid order.
POST /web/word/checkPay.do   {uid, token, outTradeNo, prepayid, type} -> {stat, mess, buyNumber, allNumber}
     stat 10000 once the order is paid; a paid order adds DIAMONDS_PER_ORDER once.
POST /web/word/useDiamond.do {uid, token, type, time} -> {stat, mess, useStat, allNumber}
     useStat 1 when a diamond was taken, 0 when none was left.
POST /test/markPaid          {outTradeNo} -> {stat}: only a test marks an order paid; nothing is charged.
A wrong uid/token gives stat 10006. Diamonds start at 0.
"""
import hashlib
import json
import sys
import threading
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

SALT = "SIGN_SALT_PLACEHOLDER"  # the salt string ReqParamsJSONUtils appends
CODE_SUCCESS = 10000
CODE_BAD_SIGN = 10001
CODE_NO_ORDER = 10002
CODE_NOT_PAID = 10003
CODE_LOGIN_INVALID = 10006
DIAMONDS_PER_ORDER = 10

lock = threading.Lock()
users_by_tuid = {}  # tUid -> user
users_by_uid = {}   # uid -> user: {"uid", "token", "diamonds"}
orders = {}         # outTradeNo -> {"uid", "prepayid", "paid", "credited"}


def login(req):
    sign = "appId=%s&tUid=%s&plat=%s&time=%s" % (req.get("appId"), req.get("tUid"), req.get("plat"), req.get("time"))
    if hashlib.md5((sign + SALT).encode("utf-8")).hexdigest() != req.get("signToken"):
        return {"stat": CODE_BAD_SIGN, "mess": "bad signToken"}
    user = users_by_tuid.get(req["tUid"])
    if user is None:
        user = {"uid": len(users_by_uid) + 1, "token": uuid.uuid4().hex, "diamonds": 0}
        users_by_tuid[req["tUid"]] = user
        users_by_uid[user["uid"]] = user
    return {"stat": CODE_SUCCESS, "mess": "ok", "uid": user["uid"], "token": user["token"],
            "allNumber": user["diamonds"]}


def re_pay(req, user):
    out_trade_no = uuid.uuid4().hex
    prepayid = "prepay" + uuid.uuid4().hex
    orders[out_trade_no] = {"uid": user["uid"], "prepayid": prepayid, "paid": False, "credited": False}
    return {"stat": CODE_SUCCESS, "mess": "ok", "outTradeNo": out_trade_no, "prepayid": prepayid}


def check_pay(req, user):
    order = orders.get(req.get("outTradeNo"))
    if order is None or order["uid"] != user["uid"] or order["prepayid"] != req.get("prepayid"):
        return {"stat": CODE_NO_ORDER, "mess": "no such order"}
    if not order["paid"]:
        return {"stat": CODE_NOT_PAID, "mess": "not paid yet"}
    bought = 0
    if not order["credited"]:
        order["credited"] = True
        bought = DIAMONDS_PER_ORDER
        user["diamonds"] += bought
    return {"stat": CODE_SUCCESS, "mess": "ok", "buyNumber": bought, "allNumber": user["diamonds"]}


def use_diamond(req, user):
    taken = 1 if user["diamonds"] > 0 else 0
    user["diamonds"] -= taken
    return {"stat": CODE_SUCCESS, "mess": "ok", "useStat": taken, "allNumber": user["diamonds"]}


def mark_paid(req):
    order = orders.get(req.get("outTradeNo"))
    if order is None:
        return {"stat": CODE_NO_ORDER, "mess": "no such order"}
    order["paid"] = True
    return {"stat": CODE_SUCCESS, "mess": "ok"}


AUTHED = {"/web/word/rePay.do": re_pay, "/web/word/checkPay.do": check_pay,
          "/web/word/useDiamond.do": use_diamond}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            req = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.send_error(400, "body is not JSON")
        with lock:
            if self.path == "/web/word/login.do":
                reply = login(req)
            elif self.path == "/test/markPaid":
                reply = mark_paid(req)
            elif self.path in AUTHED:
                user = users_by_uid.get(req.get("uid"))
                if user is None or user["token"] != req.get("token"):
                    reply = {"stat": CODE_LOGIN_INVALID, "mess": "login invalid"}
                else:
                    reply = AUTHED[self.path](req, user)
            else:
                return self.send_error(404)
        body = json.dumps(reply).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("game server stand-in on http://127.0.0.1:%d/web/" % server.server_port, flush=True)
    server.serve_forever()
