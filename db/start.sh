#!/usr/bin/env bash
# Starts a private MariaDB (Debian's mariadb-server) for the editor on 127.0.0.1:3307, with its
# data in .db/ at the project's root, gives root the password that connexion.requettes_SQL sends,
# loads db/schema.sql and prints the URL to hand to the editor as -Dconnexion.url.
set -e
cd "$(dirname "$0")/.."
dir=$PWD/.db
port=3307
sql="mariadb --no-defaults --socket=$dir/sock -uroot"
if ! $sql -pPASSWORD_PLACEHOLDER -e 'SELECT 1' >/dev/null 2>&1; then
  if [ ! -d "$dir/data" ]; then
    mkdir -p "$dir"
    mariadb-install-db --no-defaults --user=root --datadir="$dir/data" \
      --auth-root-authentication-method=normal >"$dir/install.log" 2>&1
  fi
  mariadbd --no-defaults --user=root --datadir="$dir/data" --socket="$dir/sock" \
    --pid-file="$dir/pid" --bind-address=127.0.0.1 --port=$port \
    --character-set-server=utf8mb4 --skip-name-resolve >"$dir/log" 2>&1 &
  for i in $(seq 60); do
    $sql -e 'SELECT 1' >/dev/null 2>&1 && break
    $sql -pPASSWORD_PLACEHOLDER -e 'SELECT 1' >/dev/null 2>&1 && break
    sleep 0.5
  done
  $sql -e "ALTER USER root@'127.0.0.1' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
    ALTER USER root@localhost IDENTIFIED BY 'PASSWORD_PLACEHOLDER'" 2>/dev/null || true
fi
$sql -pPASSWORD_PLACEHOLDER <db/schema.sql
echo "jdbc:mysql://127.0.0.1:$port/jeux?useSSL=false&characterEncoding=UTF-8"
