#!/usr/bin/env python3
"""Stand-in for the app's current-affairs server, which is not part of this project.

It answers the app's two update requests from its own data file, server_data.json, on 127.0.0.1:
- POST /CurrentAffairsMCQ, form fields IdNumber and type: the questions whose Id is above IdNumber
  (status 200, count, data; else status 201) and the months whose type is above type
  (monthStatus 200, monthCount, monthData; else monthStatus 201), as JSON.
- GET /currentaffairsdbUpdated: all its questions as an SQLite file, table currentaffairs
  (Id, Questions, Answers, Options, Type).

Start: python3 stubs/server.py PORT
"""
import json
import os
import sqlite3
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "server_data.json")) as data_file:
    DATA = json.load(data_file)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if urlparse(self.path).path != "/CurrentAffairsMCQ":
            return self.send_error(404)
        length = int(self.headers.get("Content-Length", 0))
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        last_id, last_type = int(form["IdNumber"][0]), int(form["type"][0])
        questions = [q for q in DATA["questions"] if q["Id"] > last_id]
        months = [m for m in DATA["months"] if m["type"] > last_type]
        answer = {"status": 200 if questions else 201, "monthStatus": 200 if months else 201}
        if questions:
            answer.update(count=len(questions), data=questions)
        if months:
            answer.update(monthCount=len(months), monthData=months)
        self.reply("application/json", json.dumps(answer).encode("utf-8"))

    def do_GET(self):
        if urlparse(self.path).path != "/currentaffairsdbUpdated":
            return self.send_error(404)
        with tempfile.TemporaryDirectory() as folder:
            path = os.path.join(folder, "currentaffairsdbUpdated")
            db = sqlite3.connect(path)
            db.execute("CREATE TABLE currentaffairs (Id INTEGER PRIMARY KEY, Questions TEXT, Answers TEXT,"
                       " Options TEXT, Type INTEGER)")
            db.executemany("INSERT INTO currentaffairs VALUES (?, ?, ?, ?, ?)",
                           [(q["Id"], q["Question"], q["Answer"], q["Options"], q["Month"])
                            for q in DATA["questions"]])
            db.commit()
            db.close()
            with open(path, "rb") as db_file:
                self.reply("application/octet-stream", db_file.read())

    def reply(self, content_type, body):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("listening on 127.0.0.1:%d" % server.server_port, flush=True)
    server.serve_forever()
